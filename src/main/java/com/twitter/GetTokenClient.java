/*
 * Platform service client for token requests, fixing the request and reply message codes and the
 * protocol version handed to the base class.
 */
package com.twitter;

import android.content.Context;
import android.os.Bundle;

import com.twitter.internal.PlatformServiceClient;

final class GetTokenClient extends PlatformServiceClient {

    GetTokenClient(Context context, String applicationId) {
        // request message, reply message, protocol version
        super(context,
                65536,
                65537,
                20121101,
                applicationId);
    }

    /**
     * Leaves the request bundle unchanged, so the request adds no fields of its own.
     */
    @Override
    protected void populateRequestBundle(Bundle data) {
    }
}
