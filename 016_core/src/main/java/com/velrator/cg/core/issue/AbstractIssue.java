package com.velrator.cg.core.issue;

/**
 * Base of the issues: subclasses set the id, severity and description in their constructor. The
 * message is "id: description", the form of IMessageService.getErrorMessage.
 */
public abstract class AbstractIssue implements IIssue {

	private String id;

	private SeverityType type;

	private String description;

	@Override
	public String getId() {
		return id;
	}

	protected void setId(String id) {
		this.id = id;
	}

	@Override
	public SeverityType getType() {
		return type;
	}

	protected void setType(SeverityType type) {
		this.type = type;
	}

	@Override
	public String getDescription() {
		return description;
	}

	protected void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getMessage() {
		// A null id or description shows as "null", e.g. "null: text".
		return id + ": " + description; //$NON-NLS-1$
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Gives no adapter, such as an ISolutionProvider, unless a subclass overrides this.
		return null;
	}
}
