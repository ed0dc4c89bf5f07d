/* Stand-in for the device's identifier service (a device, not rebuilt): the ids it supplies. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
	String getOAID();

	String getVAID();

	String getAAID();
}
