// Stand-in for the MSA OAID SDK (miit_mdid): receives the identifiers once the SDK has them.
package com.bun.miitmdid.core;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
