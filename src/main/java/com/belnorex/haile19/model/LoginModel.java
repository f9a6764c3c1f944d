/*
 * The result of a login: the signed-in user plus the register flag, which is false until set.
 */
package com.belnorex.haile19.model;

public class LoginModel {
    private UserModel user;
    /** true when this login created the account */
    private boolean register;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public boolean isRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }
}
