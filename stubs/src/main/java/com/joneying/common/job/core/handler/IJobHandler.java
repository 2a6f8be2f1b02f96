// Stand-in for the in-house library com.joneying.common: the base class of the scheduled job handlers.
package com.joneying.common.job.core.handler;

import com.joneying.common.job.core.biz.model.ReturnT;

public abstract class IJobHandler {

    public static final ReturnT<String> SUCCESS = ReturnT.SUCCESS;

    /**
     * Runs the job once with the parameter the scheduler passes.
     */
    public abstract ReturnT<String> execute(String param) throws Exception;
}
