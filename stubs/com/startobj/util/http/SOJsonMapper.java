// Stand-in for startobj: {"code":0,"msg":..,"data":{..}} gives {code, data, msg}; other codes give {}.
package com.startobj.util.http;

import com.alibaba.fastjson.JSONObject;

public class SOJsonMapper {

    public static String[] fromJson(String json) {
        JSONObject reply = JSONObject.parseObject(json);
        return reply.getIntValue("code") != 0 ? new String[0]
                : new String[]{"0", reply.getString("data"), reply.getString("msg")};
    }
}
