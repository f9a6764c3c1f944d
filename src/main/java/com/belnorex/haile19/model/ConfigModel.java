/*
 * Carries the configuration's update info, which is null until set.
 */
package com.belnorex.haile19.model;

public class ConfigModel {
    private UpdateModel update;

    public UpdateModel getUpdate() {
        return update;
    }

    public void setUpdate(UpdateModel update) {
        this.update = update;
    }
}
