// Stand-in for the MSA OAID SDK (miit_mdid): the identifiers of the device.
package com.bun.miitmdid.core;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
