// Stand-in for the in-house library org.example.common: a translation request (text, source and target language).
package org.example.common.trans;

import java.io.Serializable;

import lombok.Data;

@Data
public class TranslationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String text;

    private String from;

    private String to;
}
