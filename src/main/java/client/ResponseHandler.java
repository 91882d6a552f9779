/*
 * It has a single method, so ApiClient implements it inline as an anonymous class.
 */
package client;

import protocol.MessageCodec;

/** Receives the reply to a request, or a push on a registered route, of the Pomelo session. */
public interface ResponseHandler {
    void onResponse(MessageCodec.Message message);
}
