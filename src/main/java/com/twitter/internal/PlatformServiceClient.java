/*
 * Abstract base for a client of a platform service. It holds the context, the request and reply
 * message codes, the protocol version and the application id, all final and set only by the
 * constructor.
 */
package com.twitter.internal;

import android.content.Context;
import android.os.Bundle;

/**
 * A client of the platform's token service, defined by its message codes and protocol version.
 */
public abstract class PlatformServiceClient {
    protected final Context context;
    protected final int requestMessage;
    protected final int replyMessage;
    protected final int protocolVersion;
    protected final String applicationId;

    public PlatformServiceClient(Context context, int requestMessage, int replyMessage, int protocolVersion,
            String applicationId) {
        this.context = context;
        this.requestMessage = requestMessage;
        this.replyMessage = replyMessage;
        this.protocolVersion = protocolVersion;
        this.applicationId = applicationId;
    }

    /**
     * Subclasses put their own request fields into the outgoing Bundle here.
     */
    protected abstract void populateRequestBundle(Bundle data);
}
