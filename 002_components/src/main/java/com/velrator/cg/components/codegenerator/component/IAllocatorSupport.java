package com.velrator.cg.components.codegenerator.component;

import java.util.Map;

/**
 * Decides whether an allocator can be used and whether a stored key/value configuration belongs to
 * it.
 */
public interface IAllocatorSupport
{
	/**
	 * Whether support allocate
	 * 
	 * @param allocator
	 * @return supported or not
	 */
	boolean isSupport(Allocator allocator);

	/**
	 * Whether the configuration is match for a allocator
	 * 
	 * @param allocator
	 * @param configuration
	 * @return match or not
	 */
	boolean isMatch(Allocator allocator, Map<String, String> configuration);
}
