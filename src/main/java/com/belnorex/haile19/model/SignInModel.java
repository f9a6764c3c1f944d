/*
 * Carries sign-in data in five fields with plain getters and setters: a task id, a count, a gold
 * amount, the gold added by signing, and a message. No setter checks its input, so zero, negative
 * and null values are stored as given.
 */
package com.belnorex.haile19.model;

public class SignInModel {
    private int taskId;
    private int count;
    private int gold;
    private int signGoldAdded;
    /**
     * This field stays null until setSignMessage is called, while the four int fields default to
     * 0.
     */
    private String signMessage;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getSignGoldAdded() {
        return signGoldAdded;
    }

    public void setSignGoldAdded(int signGoldAdded) {
        this.signGoldAdded = signGoldAdded;
    }

    public String getSignMessage() {
        return signMessage;
    }

    public void setSignMessage(String signMessage) {
        this.signMessage = signMessage;
    }
}
