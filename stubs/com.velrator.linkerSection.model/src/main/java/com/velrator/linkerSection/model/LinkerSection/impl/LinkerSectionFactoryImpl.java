// Stand-in for the host IDE maker's bundle com.velrator.linkerSection.model (model of the CC-RL/CC-RX linker
// section option); only the members this project calls.
package com.velrator.linkerSection.model.LinkerSection.impl;

import java.util.Locale;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

import com.velrator.linkerSection.model.LinkerSection.FixedAddress;
import com.velrator.linkerSection.model.LinkerSection.LinkerSectionFactory;
import com.velrator.linkerSection.model.LinkerSection.Section;
import com.velrator.linkerSection.model.LinkerSection.SectionAddress;
import com.velrator.linkerSection.model.LinkerSection.SectionContainer;

public class LinkerSectionFactoryImpl implements LinkerSectionFactory {

	@Override
	public SectionContainer createSectionContainer() {
		return new SectionContainerImpl();
	}

	@Override
	public Section createSection() {
		return new SectionImpl();
	}

	@Override
	public FixedAddress createFixedAddress() {
		return new FixedAddressImpl();
	}

	static final class SectionContainerImpl implements SectionContainer {
		private final EList<Section> sections = new BasicEList<>();

		@Override
		public EList<Section> getSections() {
			return sections;
		}
	}

	static final class SectionImpl implements Section {
		private String name;
		private boolean keep;
		private SectionAddress address;

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void setName(String value) {
			name = value;
		}

		@Override
		public boolean isIsKeep() {
			return keep;
		}

		@Override
		public void setIsKeep(boolean value) {
			keep = value;
		}

		@Override
		public SectionAddress getSectionAddress() {
			return address;
		}

		@Override
		public void setSectionAddress(SectionAddress value) {
			address = value;
		}
	}

	/** Two fixed addresses are equal when they have the same value ("03000" equals "3000"). */
	static final class FixedAddressImpl implements FixedAddress {
		private String text;

		@Override
		public String getFixedAddress() {
			return text;
		}

		@Override
		public void setFixedAddress(String value) {
			text = value;
		}

		@Override
		public void setFixedAddress(long value) {
			text = Long.toHexString(value).toUpperCase(Locale.ROOT);
		}

		private Long value() {
			try {
				return text == null ? null : Long.parseLong(text.trim(), 16);
			} catch (NumberFormatException e) {
				return null;
			}
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof FixedAddressImpl)) {
				return false;
			}
			Long mine = value();
			Long other = ((FixedAddressImpl) o).value();
			return mine != null ? mine.equals(other) : other == null && ((FixedAddressImpl) o).text == text;
		}

		@Override
		public int hashCode() {
			Long mine = value();
			return mine == null ? 0 : mine.hashCode();
		}

		@Override
		public String toString() {
			return text;
		}
	}
}
