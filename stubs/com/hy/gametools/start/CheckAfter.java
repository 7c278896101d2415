// Stand-in for the channel SDK: the re-login check's answer.
package com.hy.gametools.start;

public interface CheckAfter {
    void afterFailed(String message, Exception e);
    void afterSuccess(Object result);
}
