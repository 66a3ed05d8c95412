/*
 * Holds the layout constraints for one widget in a table: edge and center positions, spacing,
 * padding, weights, alignment, gravity and a bit-flag mode. Most of these are nullable objects, so
 * an unset value differs from one that is set. New instances and reset both start from a shared
 * default style, which getDefault rebuilds whenever App.assetLocation changes. copyFrom overwrites
 * every style field, merge overwrites only the fields the source has set, and clear nulls them
 * all. The mode setters keep center and spread exclusive of each other, and likewise wrap and
 * fixed.
 */
package unnamed;

/**
 * The style for a widget contained in a table.
 *
 * @param <T> The widget type for this style.
 */
public final class ConstraintStyle<T extends Actor> implements ObjectPool.Resettable {
	/** The widget this cell holds. */
	public Actor target;

	/**
	 * This is the owning table. applyRow calls into it, so it must be assigned before that call,
	 * and reset sets it back to null.
	 */
	public ButtonTable table;
	public boolean dirty;

	/**
	 * These index, weight and transform fields, like target, table and dirty, are not touched by
	 * copyFrom, clear or merge. Of these fields, reset restores only target, table, dirty and
	 * index.
	 */
	public int startIndex, endIndex;
	/**
	 * -1 marks no position, and reset restores it.
	 */
	public int index = -1;
	public float heightWeight, widthWeight;

	public float translationY, translationX;
	public float elevation, alpha;
	public float scale;
	public float rotation;

	public Value verticalTop;
	public Value horizontalStart;
	public Value horizontalCenter;
	public Value verticalCenter;
	public Value horizontalEnd;
	public Value verticalBottom;
	public Value spacingLeft;
	public Value spacingRight;
	public Value spacingTop;
	public Value spacing;
	public Integer gravity;
	public Value paddingLeft;
	public Value paddingRight;
	public Value paddingTop;
	public Value paddingBottom;
	public Integer flags;
	public Float horizontalWeight, verticalWeight;
	public Integer horizontalAlign, verticalAlign;

	/**
	 * This is the shared template that getDefault returns. copyFrom copies its Value references,
	 * so those objects are shared with every instance built from it.
	 */
	public static ConstraintStyle defaultStyle;
	/**
	 * This is the App.assetLocation that the current default was built for. A different location
	 * makes getDefault build a new default.
	 */
	public static AssetLocation cachedSource;

	public ConstraintStyle() {
		ConstraintStyle style = getDefault();
		// getDefault returns null while the very first default is being built, because its nested
		// call finds the cache already marked. That instance is then filled in by getDefault
		// itself.
		if (style != null) {
			copyFrom(style);
		}
	}

	/** Copies all properties from the specified cell. */
	public final void copyFrom(ConstraintStyle<T> cell) {
		// Value objects are copied by reference and are not duplicated.
		horizontalStart = cell.horizontalStart;
		verticalTop = cell.verticalTop;
		horizontalCenter = cell.horizontalCenter;
		verticalCenter = cell.verticalCenter;
		horizontalEnd = cell.horizontalEnd;
		verticalBottom = cell.verticalBottom;
		spacing = cell.spacing;
		spacingLeft = cell.spacingLeft;

		spacingTop = cell.spacingTop;
		spacingRight = cell.spacingRight;
		paddingLeft = cell.paddingLeft;
		paddingTop = cell.paddingTop;
		paddingRight = cell.paddingRight;
		paddingBottom = cell.paddingBottom;

		horizontalWeight = cell.horizontalWeight;
		verticalWeight = cell.verticalWeight;
		flags = cell.flags;
		horizontalAlign = cell.horizontalAlign;
		verticalAlign = cell.verticalAlign;

		gravity = cell.gravity;
	}

	/** Sets all values to null. */
	public final void clear() {
		horizontalStart = null;
		verticalTop = null;
		horizontalCenter = null;
		verticalCenter = null;
		horizontalEnd = null;
		verticalBottom = null;
		spacing = null;
		spacingLeft = null;
		spacingTop = null;
		spacingRight = null;
		paddingLeft = null;
		paddingTop = null;
		paddingRight = null;
		paddingBottom = null;
		horizontalWeight = null;
		verticalWeight = null;
		flags = null;
		horizontalAlign = null;
		verticalAlign = null;
		gravity = null;
	}

	public final void setMode(final int mode) {
		// This replaces all flag bits at once. The mode setters below instead clear one bit and
		// set another.
		flags = mode;
	}

	public final void setModeCenter() {
		// With no flags yet, the result is the center bit alone, not the center bit added to the
		// default fill bit.
		if (this.flags == null) {
			this.flags = 4;
		} else {
			int current = this.flags;

			// This clears the spread bit so center and spread never coexist. For example, flags 1
			// become 1 & ~2 = 1, then 1 | 4 = 5.
			current &= ~2;

			current |= 4;
			this.flags = current;
		}
	}

	public final void setModeFill() {
		// This drops every other mode bit and leaves only 1, the value the default style uses.
		this.flags = 1;
	}

	/** Sets the horizontal values to width and the vertical values to height. */
	public final void setSize(float width, float height) {
		Value size = ((Value.ValueFactory) null).valueOf(width);
		Value value = ((Value.ValueFactory) null).valueOf(height);
		// One Value instance is shared by the three horizontal fields and another by the three
		// vertical fields.
		horizontalStart = size;
		verticalTop = value;
		horizontalCenter = size;
		verticalCenter = value;
		horizontalEnd = size;
		verticalBottom = value;
	}

	public final void setSpacing(float space) {
		// Zero is accepted. A value of -1 throws with the message "space cannot be < 0: -1.0".
		if (space < 0) {
			throw new IllegalArgumentException("space cannot be < 0: " + space);
		}

		// This covers spacing and its left, top and right variants, since the class has no bottom
		// spacing field.
		Value spacing = ((Value.ValueFactory) null).valueOf(space);
		this.spacing = spacing;
		this.spacingLeft = spacing;

		spacingTop = spacing;
		spacingRight = spacing;
	}

	public static ConstraintStyle getDefault() {
		if ((cachedSource == null || cachedSource != App.assetLocation)) {
			// The cache is marked before the default is constructed. The constructor's own
			// getDefault call, for a non-null location, then returns the earlier default and does
			// not start another build.
			cachedSource = App.assetLocation;
			defaultStyle = new ConstraintStyle();
			defaultStyle.horizontalStart = Value.HORIZONTAL_START;
			defaultStyle.verticalTop = Value.VERTICAL_TOP;
			defaultStyle.horizontalCenter = Value.HORIZONTAL_CENTER;
			defaultStyle.verticalCenter = Value.VERTICAL_CENTER;
			defaultStyle.horizontalEnd = Value.HORIZONTAL_END;
			defaultStyle.verticalBottom = Value.VERTICAL_BOTTOM;
			defaultStyle.spacing = Value.ZERO;
			defaultStyle.spacingLeft = Value.ZERO;
			defaultStyle.spacingTop = Value.ZERO;
			defaultStyle.spacingRight = Value.ZERO;
			defaultStyle.paddingLeft = Value.ZERO;
			defaultStyle.paddingTop = Value.ZERO;
			defaultStyle.paddingRight = Value.ZERO;
			defaultStyle.paddingBottom = Value.ZERO;
			defaultStyle.horizontalWeight = 0F;
			defaultStyle.verticalWeight = 0F;
			defaultStyle.flags = 1;
			defaultStyle.horizontalAlign = 0;
			defaultStyle.verticalAlign = 0;
			defaultStyle.gravity = 1;
		}
		return defaultStyle;
	}


	public final void setModeSpread() {
		if (this.flags == null) {
			this.flags = 2;
		} else {
			int current = this.flags;
			// This mirrors setModeCenter: it drops center bit 4 and sets 2, so flags 5 become 1
			// and then 3.
			current &= ~4;
			current |= 2;
			this.flags = current;
		}
	}

	public final void merge(ConstraintStyle style) {
		// Only the fields the given style has set are laid over this one, so a cleared and partly
		// refilled style changes just those fields. A null style changes nothing.
		if (style == null) {
			return;
		}

		if (style.horizontalStart != null) {
			horizontalStart = style.horizontalStart;
		}
		if (style.verticalTop != null) {
			verticalTop = style.verticalTop;
		}
		if (style.horizontalCenter != null) {
			horizontalCenter = style.horizontalCenter;
		}
		if (style.verticalCenter != null) {
			verticalCenter = style.verticalCenter;
		}
		if (style.horizontalEnd != null) {
			horizontalEnd = style.horizontalEnd;
		}
		if (style.verticalBottom != null) {
			verticalBottom = style.verticalBottom;
		}
		if (style.spacing != null) {
			spacing = style.spacing;
		}
		if (style.spacingLeft != null) {
			spacingLeft = style.spacingLeft;
		}
		if (style.spacingTop != null) {
			spacingTop = style.spacingTop;
		}
		if (style.spacingRight != null) {
			spacingRight = style.spacingRight;
		}
		if (style.paddingLeft != null) {
			paddingLeft = style.paddingLeft;
		}
		if (style.paddingTop != null) {
			paddingTop = style.paddingTop;
		}
		if (style.paddingRight != null) {
			paddingRight = style.paddingRight;
		}
		if (style.paddingBottom != null) {
			paddingBottom = style.paddingBottom;
		}
		if (style.horizontalWeight != null) {
			horizontalWeight = style.horizontalWeight;
		}
		if (style.verticalWeight != null) {
			verticalWeight = style.verticalWeight;
		}
		if (style.flags != null) {
			flags = style.flags;
		}
		if (style.horizontalAlign != null) {
			horizontalAlign = style.horizontalAlign;
		}
		if (style.verticalAlign != null) {
			verticalAlign = style.verticalAlign;
		}
		if (style.gravity != null) {
			gravity = style.gravity;
		}
	}

	public final void setHorizontalWeight() {
		// Both weights are 0 in the default style, and the two weight setters switch their axis to
		// 1.
		horizontalWeight = 1F;
	}

	public final void setGravity(int value) {
		gravity = value;
	}

	public final void setVertical(float value) {
		// Top, center and bottom all get one shared Value, and the horizontal fields are left as
		// they are.
		Value top = ((Value.ValueFactory) null).valueOf(value);
		verticalTop = top;
		verticalCenter = top;
		verticalBottom = top;
	}

	public final void setHorizontalAlign() {
		// Alignments default to 0, and these setters only ever store 1.
		horizontalAlign = 1;
	}

	public final void setVerticalAlign() {
		verticalAlign = 1;
	}

	public final void setVerticalWeight() {
		verticalWeight = 1F;
	}

	public final void setHorizontal(float value) {
		// Start, center and end all get one shared Value, and the vertical fields are left as they
		// are.
		Value top = ((Value.ValueFactory) null).valueOf(value);
		this.horizontalStart = top;
		horizontalCenter = top;
		horizontalEnd = top;
	}

	public final void setModeWrap() {
		if (flags == null) {
			this.flags = 8;
		} else {
			int current = this.flags;
			// Wrap (8) and fixed (16) exclude each other, so flags 17 become 1 and then 9.
			current &= ~16;

			current |= 8;
			this.flags = current;
		}
	}

	public final void setPaddingAll(float left) {
		// One Value instance is shared by all four edges.
		Value paddingLeft = ((Value.ValueFactory) null).valueOf(left);
		this.paddingLeft = paddingLeft;
		this.paddingTop = paddingLeft;
		this.paddingRight = paddingLeft;
		this.paddingBottom = paddingLeft;
	}

	public final void setPaddingRight(float right) {
		paddingRight = ((Value.ValueFactory) null).valueOf(right);
	}

	public final void setPaddingTop(float top) {
		paddingTop = ((Value.ValueFactory) null).valueOf(top);
	}

	public final void setPaddingBottom(float bottom) {
		paddingBottom = ((Value.ValueFactory) null).valueOf(bottom);
	}

	public final void setPaddingLeft(float left) {
		paddingLeft = ((Value.ValueFactory) null).valueOf(left);
	}

	/**
	 * @param left The padding at the left edge
	 * @param top The padding at the top edge
	 * @param right The padding at the right edge
	 * @param bottom The padding at the bottom edge
	 */
	public final void setPadding(float left, float top, float right, float bottom) {
		Value paddingLeft = ((Value.ValueFactory) null).valueOf(left);
		Value paddingTop = ((Value.ValueFactory) null).valueOf(top);
		Value paddingRight = ((Value.ValueFactory) null).valueOf(right);
		Value paddingBottom = ((Value.ValueFactory) null).valueOf(bottom);
		this.paddingLeft = paddingLeft;
		this.paddingTop = paddingTop;
		this.paddingRight = paddingRight;
		this.paddingBottom = paddingBottom;
	}

	@Override
	public final void reset() {
		target = null;
		table = null;
		dirty = false;
		// reset the rest of cell properties to defaults
		index = -1;
		// getDefault may first rebuild the template if App.assetLocation changed, so a pooled
		// instance picks up the current default.
		copyFrom(getDefault());
	}

	public final void setModeFixed() {
		if (flags == null) {
			this.flags = 16;
		} else {
			int current = this.flags;
			// This drops wrap bit 8 before setting 16, so flags 9 become 1 and then 17.
			current &= ~8;
			current |= 16;
			this.flags = current;
		}
	}

	@Override
	public final String toString() {
		// With no widget held, this falls back to Object's identity string.
		return target != null ? target.toString() : super.toString();
	}

	public final void applyRow() {
		// table is null after reset, so this needs a table assigned first.
		table.row();
	}
}
