/*
 * Stand-in for one type of Huawei's install-referrer library, which no registry here serves: Branch's
 * optional Huawei support names this interface, so it must exist on the JVM. Nothing else of it.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
}
