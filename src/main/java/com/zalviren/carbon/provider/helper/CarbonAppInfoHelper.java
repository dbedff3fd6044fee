package com.zalviren.carbon.provider.helper;

import com.socio.frame.provider.helper.ResourceHelper;
import com.zalviren.carbon.R;

public class CarbonAppInfoHelper {

    /** Whether this build is branded for a customer (resource is_white_label). */
    public static boolean isWhiteLabel() {
        return ResourceHelper.getBooleanById(R.bool.is_white_label);
    }
}
