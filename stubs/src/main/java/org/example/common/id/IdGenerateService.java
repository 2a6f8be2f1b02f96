// Stand-in for the in-house library org.example.common: the unique id generator (order and agreement numbers).
package org.example.common.id;

public interface IdGenerateService {

    String nextIdStr();
}
