/*
 * Lets an adaptable object be bound to a toolchain through initialize.
 */
package com.velrator.cg.core.service.toolchain;

import org.eclipse.core.runtime.IAdaptable;

public interface IToolchainAdaptable extends IAdaptable {
    void initialize(IToolchain toolchain);
}
