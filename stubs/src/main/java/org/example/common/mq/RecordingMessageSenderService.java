// Stand-in for the MQ broker: records each message sent (topic, key, message, in order) in memory and logs it.
package org.example.common.mq;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson2.JSON;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Slf4j
public class RecordingMessageSenderService implements MessageSenderService {

    private final List<SentMessage> sentMessages = new ArrayList<>();

    @Override
    public void sendOrderly(String topic, Object message, String hashKey) {
        synchronized (sentMessages) {
            // No consumer ever gets the message here, unlike a broker, which delivers it to the
            // topic's subscribers.
            sentMessages.add(new SentMessage(topic, hashKey, message));
        }
        log.info("MQ stand-in: topic={} hashKey={} message={}", topic, hashKey, JSON.toJSONString(message));
    }

    /**
     * What was sent so far, oldest first.
     */
    public List<SentMessage> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<>(sentMessages);
        }
    }

    @Data
    @AllArgsConstructor
    public static class SentMessage {

        private String topic;

        private String hashKey;

        private Object message;
    }
}
