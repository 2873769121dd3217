/*
 * Groups the tag dictionaries a template resolves names against and fixes their order of
 * precedence. Text lookups check the reserved set, then the local, global, in-use and project
 * dictionaries, and return from the first one that holds the key as text. Dictionary lookups use
 * the same order without the reserved set. At construction the local slot aliases the global
 * dictionary and the in-use slot aliases the top one, until the setters point them elsewhere.
 */
package com.velrator.cg.core.parser.tagstrategy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class TagStrategy {
	private TagDictionary projectSettingTag;
	private TagDictionary topTag;
	private TagDictionary inuseTag;
	private TagDictionary globalTag;
	private TagDictionary localTag;
	private TagDictionary reservedTag;

	private TagDictionary buildInFunctionTag;
	private Map<String, TagDictionary> subTag;

	public TagStrategy() {
		projectSettingTag = new TagDictionary("Project");
		topTag = new TagDictionary("Top");
		// Until setInuseTag is called, tags added to the top dictionary are the ones visible
		// through the in-use slot.
		inuseTag = topTag;
		globalTag = new TagDictionary("Global");
		// While local and global are the same object, each lookup checks that dictionary twice,
		// which gives the same result.
		localTag = globalTag;
		reservedTag = new TagDictionary("Reserved");

		// Keeps insertion order. The getter hands out this live map, so callers add entries to it
		// directly.
		subTag = new LinkedHashMap<String, TagDictionary>();
		buildInFunctionTag = null;
	}

	public TagDictionary getTopTag() {
		return topTag;
	}

	public TagDictionary getInuseTag() {
		return inuseTag;
	}

	public void setInuseTag(TagDictionary dic) {
		inuseTag = dic;
	}

	public TagDictionary getLocalTag() {
		return localTag;
	}

	public void setLocalTag(TagDictionary tags) {
		localTag = tags;
	}

	public TagDictionary getGlobalTag() {
		return globalTag;
	}

	public TagDictionary getProjectTag() {
		return projectSettingTag;
	}

	public Map<String, TagDictionary> getSubTag() {
		return subTag;
	}

	public TagDictionary getBuildInFunctionTag() {
		return buildInFunctionTag;
	}

	public void setBuildInFunctionTag(TagDictionary tags) {
		buildInFunctionTag = tags;
	}

	public boolean containsTag(String tag) {
		// Each containsTagValue call also walks that dictionary's parent chain, so text held by a
		// parent counts as present.
		if (reservedTag.containsTagValue(tag)) {
			return true;
		}

		if (localTag.containsTagValue(tag)) {
			return true;
		} else if (globalTag.containsTagValue(tag)) {
			return true;
		} else if (inuseTag.containsTagValue(tag)) {
			return true;
		} else if (projectSettingTag.containsTagValue(tag)) {
			return true;
		} else {
			return false;
		}
	}

	public String getTagValue(String tag) {
		// For reserved keys the stored text only marks presence. The returned value comes from
		// getReservedTag, not from the dictionary.
		if (reservedTag.containsTagValue(tag)) {
			return getReservedTag(tag);
		}

		if (localTag.containsTagValue(tag)) {
			return localTag.getTagValue(tag);
		} else if (globalTag.containsTagValue(tag)) {
			return globalTag.getTagValue(tag);
		} else if (inuseTag.containsTagValue(tag)) {
			return inuseTag.getTagValue(tag);
		} else if (projectSettingTag.containsTagValue(tag)) {
			return projectSettingTag.getTagValue(tag);
		} else {
			return null;
		}
	}

	public boolean containsTagDic(String tag) {
		if (localTag.containsTagDic(tag)) {
			return true;
		} else if (globalTag.containsTagDic(tag)) {
			return true;
		} else if (inuseTag.containsTagDic(tag)) {
			return true;
		} else if (projectSettingTag.containsTagDic(tag)) {
			return true;
		} else {
			return false;
		}
	}

	public TagDictionary getTagDic(String tag) {
		if (localTag.containsTagDic(tag)) {
			return localTag.getTagDic(tag);
		} else if (globalTag.containsTagDic(tag)) {
			return globalTag.getTagDic(tag);
		} else if (inuseTag.containsTagDic(tag)) {
			return inuseTag.getTagDic(tag);
		} else if (projectSettingTag.containsTagDic(tag)) {
			return projectSettingTag.getTagDic(tag);
		} else {
			return null;
		}
	}

	/**
	 * Only "today" is computed, as the current local date formatted yyyy-MM-dd with zero-padded
	 * month and day. Any other reserved key yields null.
	 */
	private String getReservedTag(String tag) {
		if ("today".equals(tag)) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Calendar cal = Calendar.getInstance();
			return format.format(cal.getTime());
		} else {
			return null;
		}
	}

}
