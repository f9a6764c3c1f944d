/*
 * One mission row, with a task id, name, tip, two counters, a state and a reward description.
 */
package com.belnorex.haile19.model;

/**
 * state: 0 to do, 1 reward to claim, 2 done.
 */
public class MissionModel {
    /**
     * Look it up with TaskEnum.getTask; ids outside 1 to 15 map to null.
     */
    private int taskId;
    private String taskName;
    private String taskTip;
    /**
     * countDegree and count are separate ints; nothing here ties one to the other or caps count.
     */
    private int countDegree;
    private int count;
    /**
     * The setter accepts any int, not only the three documented states.
     */
    private int state;
    private String goldDesc;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskTip() {
        return taskTip;
    }

    public void setTaskTip(String taskTip) {
        this.taskTip = taskTip;
    }

    public int getCountDegree() {
        return countDegree;
    }

    public void setCountDegree(int countDegree) {
        this.countDegree = countDegree;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGoldDesc() {
        return goldDesc;
    }

    public void setGoldDesc(String goldDesc) {
        this.goldDesc = goldDesc;
    }
}
