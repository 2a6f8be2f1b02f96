// Stand-in for the in-house library org.example.common: the machine translation client.
package org.example.common.trans;

public interface TranslationService {

    String translate(TranslationRequest translationRequest);
}
