// Stand-in for the in-house library org.example.common: the MQ producer.
package org.example.common.mq;

public interface MessageSenderService {

    /**
     * Sends the message to the topic; messages of one hash key keep their order.
     */
    void sendOrderly(String topic, Object message, String hashKey);
}
