// Stand-in for the in-house library org.example.common: the base type of the current user's session.
package org.example.common.session;

import java.io.Serializable;

public class BaseSession implements Serializable {
}
