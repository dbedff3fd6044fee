/* Stand-in for Realm (io.realm), whose native core can't run here: a query over one table of the in-memory store. */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Field names may be dotted paths through links ("user.id"); a path through a list matches when
 * any element matches. Numbers compare by value, whatever their boxed type.
 */
public class RealmQuery<E> {

    private final Class<E> modelClass;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Class<E> modelClass) {
        this.modelClass = modelClass;
    }

    /**
     * A field name that the model lacks fails only when a stored row is tested, through the
     * IllegalArgumentException in RealmStore.fieldValue, so a query on an empty table passes;
     * Realm rejects an unknown field name when the condition is added.
     */
    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        final List<Long> list = Arrays.asList(values);
        return where(fieldName, v -> list.stream().anyMatch(value -> same(v, value)));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        final String[] path = fieldName.split("\\.");
        Comparator<E> comparator = Comparator.comparing(e -> (Comparable) valueAt(e, path),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        final List<E> rows = RealmStore.INSTANCE.find(this);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Objects whose field (or list field) holds this very stored object: the query behind a backlink. */
    RealmQuery<E> linkingTo(String fieldName, Object target) {
        conditions.add(e -> {
            final Object v = RealmStore.fieldValue(e, fieldName);
            return v == target || (v instanceof List && ((List<?>) v).stream().anyMatch(item -> item == target));
        });
        return this;
    }

    Class<E> getModelClass() {
        return modelClass;
    }

    boolean matches(Object row) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    void sortRows(List<E> rows) {
        if (order != null) {
            rows.sort(order);
        }
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        final String[] path = fieldName.split("\\.");
        conditions.add(row -> matches(row, path, 0, test));
        return this;
    }

    private static boolean matches(Object object, String[] path, int index, Predicate<Object> test) {
        if (object == null) {
            return false;
        }
        final Object value = RealmStore.fieldValue(object, path[index]);
        if (index == path.length - 1) {
            return test.test(value);
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (matches(item, path, index + 1, test)) {
                    return true;
                }
            }
            return false;
        }
        return matches(value, path, index + 1, test);
    }

    private static Object valueAt(Object object, String[] path) {
        Object value = object;
        for (int i = 0; i < path.length && value != null; i++) {
            value = RealmStore.fieldValue(value, path[i]);
        }
        return value;
    }

    /**
     * A value of the wrong type for the field, such as a String tested against a long field, just
     * fails to match here, where Realm throws IllegalArgumentException.
     */
    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }
}
