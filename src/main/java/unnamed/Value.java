/*
 * Abstract size for layout, computed from an actor. ValueFactory returns a fixed number and reuses
 * instances for whole numbers. Each of the six constants asks a LayoutItem for its min, preferred
 * or max width or height. For any other actor they fall back to its current width or height, and
 * they give 0 when the actor is null.
 */
package unnamed;

abstract public class Value {
	abstract public float getSize (Actor context);

	static final public class ValueFactory extends Value {
		/**
		 * 111 slots cover the whole numbers -10 to 100; a value sits at index value + 10, so -10
		 * is slot 0 and 100 is slot 110.
		 */
		static public final ValueFactory[] CACHE = new ValueFactory[111];
		public final float value;

		public ValueFactory (float value) {
			this.value = value;
		}

		@Override
		public final float getSize (Actor context) {
			return value;
		}

		/** Returns a pooled or new instance with the specified amount. */
		static public ValueFactory fixed (float value) {
			// Zero returns the shared ZERO, so slot 10 is never filled.
			if (value == 0) return ZERO;
			if (value >= -10 && value <= 100) {
				int index = (int)value;
				// Only whole numbers are cached: 5.0 reuses slot 15, while 5.5 or 150 get a new
				// instance every time.
				if (index == value) {
					index += 10;
					ValueFactory amount = CACHE[index];
					if (amount == null) {
						amount = new ValueFactory(value);
						CACHE[index] = amount;
					}
					return amount;
				}
			}
			return new ValueFactory(value);
		}

		@Override
		public final String toString () {
			return Float.toString(value);
		}
	}

	/**
	 * Only LayoutItem actors report a minimum; for others this is simply the current width.
	 */
	static public final Value MIN_WIDTH = new Value() {
		@Override
		public final float getSize (Actor context) {
			if (context instanceof LayoutItem)
				return ((LayoutItem)context).getMinWidth();
			if (context == null) return 0;
			return context.getWidth();
		}
	};

	static public final Value MIN_HEIGHT = new Value() {
		@Override
		public final float getSize (Actor context) {
			if (context instanceof LayoutItem)
				return ((LayoutItem)context).getMinHeight();
			if (context == null) return 0;
			return context.getHeight();
		}
	};

	static public final Value PREF_WIDTH = new Value() {
		@Override
		public final float getSize (Actor context) {
			if (context instanceof LayoutItem)
				return ((LayoutItem)context).getPrefWidth();
			if (context == null) return 0;
			return context.getWidth();
		}
	};

	static public final Value PREF_HEIGHT = new Value() {
		@Override
		public final float getSize (Actor context) {
			if (context instanceof LayoutItem)
				return ((LayoutItem)context).getPrefHeight();
			if (context == null) return 0;
			return context.getHeight();
		}
	};

	static public final Value MAX_WIDTH = new Value() {
		@Override
		public final float getSize (Actor context) {
			if (context instanceof LayoutItem)
				return ((LayoutItem)context).getMaxWidth();
			if (context == null) return 0;
			return context.getWidth();
		}
	};

	static public final Value MAX_HEIGHT = new Value() {
		@Override
		public final float getSize (Actor context) {
			if (context instanceof LayoutItem)
				return ((LayoutItem)context).getMaxHeight();
			if (context == null) return 0;
			return context.getHeight();
		}
	};

	static public final ValueFactory ZERO = new ValueFactory(0);
}
