// Stand-in for kayvannj PermissionUtils (not served on Maven Central): the action run for a permission answer.
package com.github.kayvannj.permission_utils;

public abstract class Func {
    public abstract void call();
}
