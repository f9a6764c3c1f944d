/*
 * Describes one built-in sticker by code, display name, unlock level and lock state. The class
 * only stores these values. Nothing in it compares unlockLevel with a user's level or updates
 * lockState.
 */
package com.belnorex.haile19.model.bigemoji;

/**
 * faceImgCode is a drawable name; lockState 0 = locked until unlockLevel.
 */
public class FaceImgModel {
    private String faceImgCode;
    private String faceImgName;
    private int unlockLevel;
    /**
     * Values other than 0 are not interpreted here. Callers decide what they mean.
     */
    private int lockState;

    public String getFaceImgCode() {
        return faceImgCode;
    }

    public void setFaceImgCode(String faceImgCode) {
        this.faceImgCode = faceImgCode;
    }

    public String getFaceImgName() {
        return faceImgName;
    }

    public void setFaceImgName(String faceImgName) {
        this.faceImgName = faceImgName;
    }

    public int getUnlockLevel() {
        return unlockLevel;
    }

    public void setUnlockLevel(int unlockLevel) {
        this.unlockLevel = unlockLevel;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }
}
