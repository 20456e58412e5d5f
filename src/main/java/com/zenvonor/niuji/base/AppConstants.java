package com.zenvonor.niuji.base;

import com.zenvonor.niuji.BuildConfig;

/**
 * App-wide constants.
 */
public class AppConstants {
    /**
     * Authority of the app's FileProvider (manifest provider entry), handed to SDKs that share
     * files from the app.
     */
    public static final String FILE_PROVIDER_AUTHORITY = BuildConfig.LIBRARY_PACKAGE_NAME + ".fileprovider";
}
