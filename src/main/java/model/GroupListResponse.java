/*
 * Models a group-list payload: GroupList holds an int status and a list of Group, each Group
 * carrying an int id, a ConfigResponse.Limit and a list of Entry records made of name, value and
 * icon strings.
 */
package model;

import java.util.List;

import json.JsonName;
import net.BaseResponse;

/**
 * 【类 说 明】: OBJ 数据转换 类<br>
 *
 */
public class GroupListResponse extends BaseResponse<GroupListResponse.GroupList> {


    public static class GroupList {
        @JsonName("")
        public int status;
        @JsonName("")
        public List<Group> groups;
    }


    public static class Group {
        @JsonName("")
        public int id;
        @JsonName("")
        public ConfigResponse.Limit limit;
        @JsonName("")
        public List<Entry> entries;
    }


    public static class Entry {
        @JsonName("")
        public String name;
        @JsonName("")
        public String value;
        @JsonName("")
        public String icon;
    }
}
