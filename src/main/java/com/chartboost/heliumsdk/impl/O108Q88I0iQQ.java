package com.chartboost.heliumsdk.impl;

public interface O108Q88I0iQQ {

	O8OiIi811 O8OiIi811_5 = O8OiIi811.INSTANCE;

	public void I1II801I1Q〇(int idx);
	public void O8OiIi811(String name, int index, boolean recursive);
	public void 〇OO1Q(String name);

	public final class O8OiIi811 {
		public static final O8OiIi811 INSTANCE = new O8OiIi811();

		private O8OiIi811() {
		}
	}

	public final class u3007OO1Q {
		// Calls O8OiIi811 with the boolean argument defaulted to false when bit 4 of the mask is set.
		public static void O8OiIi811(O108Q88I0iQQ div, String fragment, int index, boolean recursive, int i, Object obj) {
			if (obj != null) {
				throw new UnsupportedOperationException(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 5));
			}
			div.O8OiIi811(fragment, index, (i & 4) != 0 ? false : recursive);
		}

	}


}
