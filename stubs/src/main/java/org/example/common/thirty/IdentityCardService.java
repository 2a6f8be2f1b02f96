// Stand-in for the in-house library org.example.common: the real-name identity card check.
package org.example.common.thirty;

public interface IdentityCardService {

    boolean validateIdentityCard(String idCardNo, String name);
}
