/* Device identifier service stand-in: the ids it supplies. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
	String getOAID();

	String getVAID();

	String getAAID();
}
