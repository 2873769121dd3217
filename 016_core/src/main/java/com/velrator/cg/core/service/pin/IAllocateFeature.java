/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.velrator.cg.core.service.pin;

public interface IAllocateFeature
{
}
