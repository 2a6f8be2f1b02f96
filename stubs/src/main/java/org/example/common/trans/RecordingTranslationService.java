// Stand-in for the machine translation server: records each request in memory and answers with the text as given.
package org.example.common.trans;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class RecordingTranslationService implements TranslationService {

    private final List<TranslationRequest> requests = new ArrayList<>();

    @Override
    public String translate(TranslationRequest translationRequest) {
        synchronized (requests) {
            requests.add(translationRequest);
        }
        log.info("Translation stand-in: {} -> {}: {}", translationRequest.getFrom(), translationRequest.getTo(),
                translationRequest.getText());
        // From and to only reach the log, unlike real translation, which depends on them.
        return translationRequest.getText();
    }

    /**
     * The requests so far, oldest first.
     */
    public List<TranslationRequest> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}
