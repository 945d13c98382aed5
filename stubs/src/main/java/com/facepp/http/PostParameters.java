package com.facepp.http;

/** Face cloud stand-in: the parameters of a request. */
public class PostParameters {
    byte[] img;
    String faceId1;
    String faceId2;

    public PostParameters setImg(byte[] img) {
        this.img = img;
        return this;
    }

    public PostParameters setFaceId1(String faceId) {
        faceId1 = faceId;
        return this;
    }

    public PostParameters setFaceId2(String faceId) {
        faceId2 = faceId;
        return this;
    }
}
