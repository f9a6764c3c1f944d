/*
 * Wraps a list of FaceModel groups in a single object. The list stays null until set.
 */
package com.belnorex.haile19.model.bigemoji;

import java.util.List;

public class FaceWrap {
    private List<FaceModel> faceModels;

    public List<FaceModel> getFaceModels() {
        return faceModels;
    }

    public void setFaceModels(List<FaceModel> faceModels) {
        this.faceModels = faceModels;
    }
}
