/*
 * Keeps the current session in a TransmittableThreadLocal, so a value set on one thread also
 * reaches child threads and tasks wrapped by that library; callers set it, read it, then clear it.
 */
package com.melritra.exhibitor.common.context;

import com.alibaba.ttl.TransmittableThreadLocal;
import com.melritra.exhibitor.bean.pojo.UserSession;

import org.example.common.session.BaseSession;

public class SessionUtil {
    private static final ThreadLocal<BaseSession> CURRENT_SESSION = new TransmittableThreadLocal<>();

    public static void setCurrentSession(BaseSession baseSession) {
        CURRENT_SESSION.set(baseSession);
    }

    public static UserSession getCurrentSession() {
        // The cast means a stored BaseSession of any other subtype throws ClassCastException; when
        // nothing was set, this returns null.
        return (UserSession) CURRENT_SESSION.get();
    }

    public static void clear() {
        // Pooled threads are reused, so without this call the next request on the thread would see
        // the old session.
        CURRENT_SESSION.remove();
    }
}
