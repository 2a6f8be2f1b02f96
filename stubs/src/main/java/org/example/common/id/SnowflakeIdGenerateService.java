// Stand-in for the in-house library org.example.common: unique ids from hutool's Snowflake.
package org.example.common.id;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;

public class SnowflakeIdGenerateService implements IdGenerateService {

    private final Snowflake snowflake = IdUtil.getSnowflake();

    @Override
    public String nextIdStr() {
        return snowflake.nextIdStr();
    }
}
