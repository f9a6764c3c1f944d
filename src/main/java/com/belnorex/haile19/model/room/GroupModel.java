/*
 * Describes one room: its id, owner id, name, topic, description, person count, tag list and lock
 * flag, as a plain bean with an accessor pair per field. RoomModel nests one of these, and
 * GroupChatUpdateDo carries one on its own as a message body.
 */
package com.belnorex.haile19.model.room;

import com.belnorex.haile19.model.TagModel;

import java.util.List;

public class GroupModel {
    private int groupId;
    /** the owner */
    private long userId;
    private String name;
    private String topic;
    private String describe;
    private int persons;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * edits through either are shared. It starts null.
     */
    private List<TagModel> tagModels;
    /** 1 = locked with a password */
    private int lock;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getPersons() {
        return persons;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public List<TagModel> getTagModels() {
        return tagModels;
    }

    public void setTagModels(List<TagModel> tagModels) {
        this.tagModels = tagModels;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }
}
