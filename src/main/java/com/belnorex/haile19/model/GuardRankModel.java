/*
 * Pairs a single GuardModel, myDefendIno, with the defenders list; both are null until set.
 */
package com.belnorex.haile19.model;

import java.util.List;

public class GuardRankModel {
    private GuardModel myDefendIno;
    private List<GuardModel> defenders;

    public GuardModel getMyDefendIno() {
        return myDefendIno;
    }

    public void setMyDefendIno(GuardModel myDefendIno) {
        this.myDefendIno = myDefendIno;
    }

    public List<GuardModel> getDefenders() {
        return defenders;
    }

    public void setDefenders(List<GuardModel> defenders) {
        this.defenders = defenders;
    }
}
