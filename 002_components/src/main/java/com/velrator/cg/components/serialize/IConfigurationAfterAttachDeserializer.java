/*
 * Single hook, afterAttachDeserialize, with no arguments or result.
 */
package com.velrator.cg.components.serialize;

public interface IConfigurationAfterAttachDeserializer
{
	public void afterAttachDeserialize ();
}
