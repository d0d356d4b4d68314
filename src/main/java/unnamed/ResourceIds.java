/*
 * Holds fixed int identifiers as public static final constants, sorted into one nested class per
 * kind, plus one int array whose positions are named by constants. Nothing here runs logic: other
 * code reads a field by name and gets back its number. In every plain field the name is the prefix
 * followed by the decimal digits of the value it holds. Because each int field is a compile-time
 * constant, javac copies its value into the code that reads it, so a changed value reaches only
 * callers that are compiled again. Apart from StyleableIds, no number appears in more than one
 * nested class.
 */
package unnamed;

/**
 * Outer holder with no fields or methods of its own; it only scopes the nested classes, so callers
 * write ResourceIds.ColorIds.id2131100533 and the like. Outside StyleableIds, each class's values
 * sit above those of the class declared before it. Every value here is positive and below
 * Integer.MAX_VALUE, so any new entry must also fit a signed 32-bit int literal or the class will
 * not compile.
 */
public final class ResourceIds {
	
	/**
	 * Pairs an id array with index constants so code can go from an id to its slot in idArray
	 * without searching. The rule kept here is that indexOfN equals the position of N in idArray:
	 * indexOf2130969192 is 2 and idArray[2] is 2130969192. Inserting, removing or reordering an
	 * array entry shifts the later positions, so every index constant after that point must move
	 * with it or lookups land on the wrong slot.
	 */
	public static final class StyleableIds {
		// Indexes of the matching attribute ids in idArray
		public static final int indexOf16843071 = 0;
		/**
		 * Second slot; with indexOf16843071 at 0, the five index constants run from 0 to 4 without
		 * gaps, which matches the array's length of 5.
		 */
		public static final int indexOf16843072 = 1;
		/**
		 * Slot 2 holds 2130969192, the first id in the array that also has a named constant in
		 * AttrIds.
		 */
		public static final int indexOf2130969192 = 2;
		/**
		 * Slot 3; the values at slots 2 and 3 differ by one, as do the names of their AttrIds
		 * constants.
		 */
		public static final int indexOf2130969193 = 3;
		/**
		 * Last slot, 4, equals idArray.length - 1; an index past it would throw
		 * ArrayIndexOutOfBoundsException when used on idArray.
		 */
		public static final int indexOf2130969667 = 4;
		
		/**
		 * Entries are in ascending numeric order. The last three also appear as constants in
		 * AttrIds, while the first two appear nowhere else in this file. Unlike the int fields,
		 * this array is not a compile-time constant, so callers read it through the static field
		 * at run time rather than having its contents copied in.
		 */
		public static final int[] idArray = {
			16843071, 16843072, 2130969192, 2130969193, 2130969667
			};
	}
	
	/**
	 * Nineteen constants, declared out of numeric order; Java gives declaration order no meaning
	 * for static constants, so the order does not affect lookups. Apart from the first two, they
	 * fill the run 2130969664 to 2130969680 with no number skipped.
	 */
	public static final class AttrIds {
		/**
		 * Same value as idArray[2] in StyleableIds; the two are separate literals, so changing one
		 * does not change the other.
		 */
		public static final int id2130969192 = 2130969192;
		public static final int id2130969193 = 2130969193;
		/**
		 * Matches idArray[4] and StyleableIds.indexOf2130969667, which is 4.
		 */
		public static final int id2130969667 = 2130969667;
		public static final int id2130969668 = 2130969668;
		/**
		 * With 2130969665 and then 2130969664 next, the class counts down here instead of up; any
		 * order of these fields compiles and reads the same.
		 */
		public static final int id2130969665 = 2130969665;
		public static final int id2130969664 = 2130969664;
		public static final int id2130969672 = 2130969672;
		public static final int id2130969671 = 2130969671;
		public static final int id2130969669 = 2130969669;
		public static final int id2130969680 = 2130969680;
		public static final int id2130969673 = 2130969673;
		public static final int id2130969677 = 2130969677;
		public static final int id2130969675 = 2130969675;
		public static final int id2130969674 = 2130969674;
		public static final int id2130969666 = 2130969666;
		public static final int id2130969676 = 2130969676;
		public static final int id2130969678 = 2130969678;
		public static final int id2130969679 = 2130969679;
		public static final int id2130969670 = 2130969670;
	}
	
	/**
	 * A class with one constant, read as ResourceIds.BoolIds.id2131034118; its value sits between
	 * the AttrIds and ColorIds bands.
	 */
	public static final class BoolIds {
		/**
		 * Only entry in BoolIds; like every plain field here, its name is the prefix followed by
		 * its own value.
		 */
		public static final int id2131034118 = 2131034118;
	}
	
	/**
	 * Seventeen constants covering 2131100532 to 2131100548 with none missing; the lowest is
	 * declared last rather than first.
	 */
	public static final class ColorIds {
		public static final int id2131100533 = 2131100533;
		public static final int id2131100534 = 2131100534;
		public static final int id2131100535 = 2131100535;
		public static final int id2131100536 = 2131100536;
		public static final int id2131100537 = 2131100537;
		public static final int id2131100538 = 2131100538;
		public static final int id2131100539 = 2131100539;
		public static final int id2131100540 = 2131100540;
		public static final int id2131100541 = 2131100541;
		public static final int id2131100542 = 2131100542;
		public static final int id2131100543 = 2131100543;
		public static final int id2131100544 = 2131100544;
		public static final int id2131100545 = 2131100545;
		public static final int id2131100546 = 2131100546;
		public static final int id2131100547 = 2131100547;
		public static final int id2131100548 = 2131100548;
		/**
		 * Lowest color value, placed after 2131100548, so the declaration order here is not
		 * numeric.
		 */
		public static final int id2131100532 = 2131100532;
	}
	
	/**
	 * Twenty constants in ascending order: 2131166479 to 2131166482, then a skip of four numbers,
	 * then 2131166487 to 2131166502.
	 */
	public static final class DimenIds {
		public static final int id2131166479 = 2131166479;
		public static final int id2131166480 = 2131166480;
		public static final int id2131166481 = 2131166481;
		public static final int id2131166482 = 2131166482;
		/**
		 * First value after the gap; 2131166483 to 2131166486 have no constant here, so no field
		 * in this class holds those numbers.
		 */
		public static final int id2131166487 = 2131166487;
		public static final int id2131166488 = 2131166488;
		public static final int id2131166489 = 2131166489;
		public static final int id2131166490 = 2131166490;
		public static final int id2131166491 = 2131166491;
		public static final int id2131166492 = 2131166492;
		public static final int id2131166493 = 2131166493;
		public static final int id2131166494 = 2131166494;
		public static final int id2131166495 = 2131166495;
		public static final int id2131166496 = 2131166496;
		public static final int id2131166497 = 2131166497;
		public static final int id2131166498 = 2131166498;
		public static final int id2131166499 = 2131166499;
		public static final int id2131166500 = 2131166500;
		public static final int id2131166501 = 2131166501;
		public static final int id2131166502 = 2131166502;
	}
	
	/**
	 * Largest group: 213 constants in ascending order, split into nine runs with gaps between
	 * them. By their last three digits the runs are 275 to 276, 310, 331 to 332, 368 to 399, 425
	 * to 430, 445 to 575, 698, 701 to 708 and 826 to 855.
	 */
	public static final class DrawableIds {
		/**
		 * Smallest value in this class; the run it opens holds only two numbers.
		 */
		public static final int id2131231275 = 2131231275;
		public static final int id2131231276 = 2131231276;
		public static final int id2131231310 = 2131231310;
		public static final int id2131231331 = 2131231331;
		public static final int id2131231332 = 2131231332;
		/**
		 * Starts the run of 32 consecutive values ending at 2131231399.
		 */
		public static final int id2131231368 = 2131231368;
		public static final int id2131231369 = 2131231369;
		public static final int id2131231370 = 2131231370;
		public static final int id2131231371 = 2131231371;
		public static final int id2131231372 = 2131231372;
		public static final int id2131231373 = 2131231373;
		public static final int id2131231374 = 2131231374;
		public static final int id2131231375 = 2131231375;
		public static final int id2131231376 = 2131231376;
		public static final int id2131231377 = 2131231377;
		public static final int id2131231378 = 2131231378;
		public static final int id2131231379 = 2131231379;
		public static final int id2131231380 = 2131231380;
		public static final int id2131231381 = 2131231381;
		public static final int id2131231382 = 2131231382;
		public static final int id2131231383 = 2131231383;
		public static final int id2131231384 = 2131231384;
		public static final int id2131231385 = 2131231385;
		public static final int id2131231386 = 2131231386;
		public static final int id2131231387 = 2131231387;
		public static final int id2131231388 = 2131231388;
		public static final int id2131231389 = 2131231389;
		public static final int id2131231390 = 2131231390;
		public static final int id2131231391 = 2131231391;
		public static final int id2131231392 = 2131231392;
		public static final int id2131231393 = 2131231393;
		public static final int id2131231394 = 2131231394;
		public static final int id2131231395 = 2131231395;
		public static final int id2131231396 = 2131231396;
		public static final int id2131231397 = 2131231397;
		public static final int id2131231398 = 2131231398;
		public static final int id2131231399 = 2131231399;
		/**
		 * Starts a run of six ending at 2131231430.
		 */
		public static final int id2131231425 = 2131231425;
		public static final int id2131231426 = 2131231426;
		public static final int id2131231427 = 2131231427;
		public static final int id2131231428 = 2131231428;
		public static final int id2131231429 = 2131231429;
		public static final int id2131231430 = 2131231430;
		/**
		 * Starts the longest run, 131 consecutive values through 2131231575.
		 */
		public static final int id2131231445 = 2131231445;
		public static final int id2131231446 = 2131231446;
		public static final int id2131231447 = 2131231447;
		public static final int id2131231448 = 2131231448;
		public static final int id2131231449 = 2131231449;
		public static final int id2131231450 = 2131231450;
		public static final int id2131231451 = 2131231451;
		public static final int id2131231452 = 2131231452;
		public static final int id2131231453 = 2131231453;
		public static final int id2131231454 = 2131231454;
		public static final int id2131231455 = 2131231455;
		public static final int id2131231456 = 2131231456;
		public static final int id2131231457 = 2131231457;
		public static final int id2131231458 = 2131231458;
		public static final int id2131231459 = 2131231459;
		public static final int id2131231460 = 2131231460;
		public static final int id2131231461 = 2131231461;
		public static final int id2131231462 = 2131231462;
		public static final int id2131231463 = 2131231463;
		public static final int id2131231464 = 2131231464;
		public static final int id2131231465 = 2131231465;
		public static final int id2131231466 = 2131231466;
		public static final int id2131231467 = 2131231467;
		public static final int id2131231468 = 2131231468;
		public static final int id2131231469 = 2131231469;
		public static final int id2131231470 = 2131231470;
		public static final int id2131231471 = 2131231471;
		public static final int id2131231472 = 2131231472;
		public static final int id2131231473 = 2131231473;
		public static final int id2131231474 = 2131231474;
		public static final int id2131231475 = 2131231475;
		public static final int id2131231476 = 2131231476;
		public static final int id2131231477 = 2131231477;
		public static final int id2131231478 = 2131231478;
		public static final int id2131231479 = 2131231479;
		public static final int id2131231480 = 2131231480;
		public static final int id2131231481 = 2131231481;
		public static final int id2131231482 = 2131231482;
		public static final int id2131231483 = 2131231483;
		public static final int id2131231484 = 2131231484;
		public static final int id2131231485 = 2131231485;
		public static final int id2131231486 = 2131231486;
		public static final int id2131231487 = 2131231487;
		public static final int id2131231488 = 2131231488;
		public static final int id2131231489 = 2131231489;
		public static final int id2131231490 = 2131231490;
		public static final int id2131231491 = 2131231491;
		public static final int id2131231492 = 2131231492;
		public static final int id2131231493 = 2131231493;
		public static final int id2131231494 = 2131231494;
		public static final int id2131231495 = 2131231495;
		public static final int id2131231496 = 2131231496;
		public static final int id2131231497 = 2131231497;
		public static final int id2131231498 = 2131231498;
		public static final int id2131231499 = 2131231499;
		public static final int id2131231500 = 2131231500;
		public static final int id2131231501 = 2131231501;
		public static final int id2131231502 = 2131231502;
		public static final int id2131231503 = 2131231503;
		public static final int id2131231504 = 2131231504;
		public static final int id2131231505 = 2131231505;
		public static final int id2131231506 = 2131231506;
		public static final int id2131231507 = 2131231507;
		public static final int id2131231508 = 2131231508;
		public static final int id2131231509 = 2131231509;
		public static final int id2131231510 = 2131231510;
		public static final int id2131231511 = 2131231511;
		public static final int id2131231512 = 2131231512;
		public static final int id2131231513 = 2131231513;
		public static final int id2131231514 = 2131231514;
		public static final int id2131231515 = 2131231515;
		public static final int id2131231516 = 2131231516;
		public static final int id2131231517 = 2131231517;
		public static final int id2131231518 = 2131231518;
		public static final int id2131231519 = 2131231519;
		public static final int id2131231520 = 2131231520;
		public static final int id2131231521 = 2131231521;
		public static final int id2131231522 = 2131231522;
		public static final int id2131231523 = 2131231523;
		public static final int id2131231524 = 2131231524;
		public static final int id2131231525 = 2131231525;
		public static final int id2131231526 = 2131231526;
		public static final int id2131231527 = 2131231527;
		public static final int id2131231528 = 2131231528;
		public static final int id2131231529 = 2131231529;
		public static final int id2131231530 = 2131231530;
		public static final int id2131231531 = 2131231531;
		public static final int id2131231532 = 2131231532;
		public static final int id2131231533 = 2131231533;
		public static final int id2131231534 = 2131231534;
		public static final int id2131231535 = 2131231535;
		public static final int id2131231536 = 2131231536;
		public static final int id2131231537 = 2131231537;
		public static final int id2131231538 = 2131231538;
		public static final int id2131231539 = 2131231539;
		public static final int id2131231540 = 2131231540;
		public static final int id2131231541 = 2131231541;
		public static final int id2131231542 = 2131231542;
		public static final int id2131231543 = 2131231543;
		public static final int id2131231544 = 2131231544;
		public static final int id2131231545 = 2131231545;
		public static final int id2131231546 = 2131231546;
		public static final int id2131231547 = 2131231547;
		public static final int id2131231548 = 2131231548;
		public static final int id2131231549 = 2131231549;
		public static final int id2131231550 = 2131231550;
		public static final int id2131231551 = 2131231551;
		public static final int id2131231552 = 2131231552;
		public static final int id2131231553 = 2131231553;
		public static final int id2131231554 = 2131231554;
		public static final int id2131231555 = 2131231555;
		public static final int id2131231556 = 2131231556;
		public static final int id2131231557 = 2131231557;
		public static final int id2131231558 = 2131231558;
		public static final int id2131231559 = 2131231559;
		public static final int id2131231560 = 2131231560;
		public static final int id2131231561 = 2131231561;
		public static final int id2131231562 = 2131231562;
		public static final int id2131231563 = 2131231563;
		public static final int id2131231564 = 2131231564;
		public static final int id2131231565 = 2131231565;
		public static final int id2131231566 = 2131231566;
		public static final int id2131231567 = 2131231567;
		public static final int id2131231568 = 2131231568;
		public static final int id2131231569 = 2131231569;
		public static final int id2131231570 = 2131231570;
		public static final int id2131231571 = 2131231571;
		public static final int id2131231572 = 2131231572;
		public static final int id2131231573 = 2131231573;
		public static final int id2131231574 = 2131231574;
		public static final int id2131231575 = 2131231575;
		/**
		 * Stands alone; 2131231699 and 2131231700 have no constant, and the next run starts at
		 * 2131231701.
		 */
		public static final int id2131231698 = 2131231698;
		public static final int id2131231701 = 2131231701;
		public static final int id2131231702 = 2131231702;
		public static final int id2131231703 = 2131231703;
		public static final int id2131231704 = 2131231704;
		public static final int id2131231705 = 2131231705;
		public static final int id2131231706 = 2131231706;
		public static final int id2131231707 = 2131231707;
		public static final int id2131231708 = 2131231708;
		/**
		 * Starts the final run of 30 values, ending at 2131231855, the largest in this class.
		 */
		public static final int id2131231826 = 2131231826;
		public static final int id2131231827 = 2131231827;
		public static final int id2131231828 = 2131231828;
		public static final int id2131231829 = 2131231829;
		public static final int id2131231830 = 2131231830;
		public static final int id2131231831 = 2131231831;
		public static final int id2131231832 = 2131231832;
		public static final int id2131231833 = 2131231833;
		public static final int id2131231834 = 2131231834;
		public static final int id2131231835 = 2131231835;
		public static final int id2131231836 = 2131231836;
		public static final int id2131231837 = 2131231837;
		public static final int id2131231838 = 2131231838;
		public static final int id2131231839 = 2131231839;
		public static final int id2131231840 = 2131231840;
		public static final int id2131231841 = 2131231841;
		public static final int id2131231842 = 2131231842;
		public static final int id2131231843 = 2131231843;
		public static final int id2131231844 = 2131231844;
		public static final int id2131231845 = 2131231845;
		public static final int id2131231846 = 2131231846;
		public static final int id2131231847 = 2131231847;
		public static final int id2131231848 = 2131231848;
		public static final int id2131231849 = 2131231849;
		public static final int id2131231850 = 2131231850;
		public static final int id2131231851 = 2131231851;
		public static final int id2131231852 = 2131231852;
		public static final int id2131231853 = 2131231853;
		public static final int id2131231854 = 2131231854;
		public static final int id2131231855 = 2131231855;
	}
	
	/**
	 * Sixty-two constants: 61 consecutive values from 2131428678 to 2131428738, then one outlier,
	 * 2131429700, well above that run.
	 */
	public static final class ViewIds {
		public static final int id2131428678 = 2131428678;
		public static final int id2131428679 = 2131428679;
		public static final int id2131428680 = 2131428680;
		public static final int id2131428681 = 2131428681;
		public static final int id2131428682 = 2131428682;
		public static final int id2131428683 = 2131428683;
		public static final int id2131428684 = 2131428684;
		public static final int id2131428685 = 2131428685;
		public static final int id2131428686 = 2131428686;
		public static final int id2131428687 = 2131428687;
		public static final int id2131428688 = 2131428688;
		public static final int id2131428689 = 2131428689;
		public static final int id2131428690 = 2131428690;
		public static final int id2131428691 = 2131428691;
		public static final int id2131428692 = 2131428692;
		public static final int id2131428693 = 2131428693;
		public static final int id2131428694 = 2131428694;
		public static final int id2131428695 = 2131428695;
		public static final int id2131428696 = 2131428696;
		public static final int id2131428697 = 2131428697;
		public static final int id2131428698 = 2131428698;
		public static final int id2131428699 = 2131428699;
		public static final int id2131428700 = 2131428700;
		public static final int id2131428701 = 2131428701;
		public static final int id2131428702 = 2131428702;
		public static final int id2131428703 = 2131428703;
		public static final int id2131428704 = 2131428704;
		public static final int id2131428705 = 2131428705;
		public static final int id2131428706 = 2131428706;
		public static final int id2131428707 = 2131428707;
		public static final int id2131428708 = 2131428708;
		public static final int id2131428709 = 2131428709;
		public static final int id2131428710 = 2131428710;
		public static final int id2131428711 = 2131428711;
		public static final int id2131428712 = 2131428712;
		public static final int id2131428713 = 2131428713;
		public static final int id2131428714 = 2131428714;
		public static final int id2131428715 = 2131428715;
		public static final int id2131428716 = 2131428716;
		public static final int id2131428717 = 2131428717;
		public static final int id2131428718 = 2131428718;
		public static final int id2131428719 = 2131428719;
		public static final int id2131428720 = 2131428720;
		public static final int id2131428721 = 2131428721;
		public static final int id2131428722 = 2131428722;
		public static final int id2131428723 = 2131428723;
		public static final int id2131428724 = 2131428724;
		public static final int id2131428725 = 2131428725;
		public static final int id2131428726 = 2131428726;
		public static final int id2131428727 = 2131428727;
		public static final int id2131428728 = 2131428728;
		public static final int id2131428729 = 2131428729;
		public static final int id2131428730 = 2131428730;
		public static final int id2131428731 = 2131428731;
		public static final int id2131428732 = 2131428732;
		public static final int id2131428733 = 2131428733;
		public static final int id2131428734 = 2131428734;
		public static final int id2131428735 = 2131428735;
		public static final int id2131428736 = 2131428736;
		public static final int id2131428737 = 2131428737;
		public static final int id2131428738 = 2131428738;
		/**
		 * Outlier 962 above the end of the run, 2131428738; unlike the rest, it is not adjacent to
		 * any other value in this class.
		 */
		public static final int id2131429700 = 2131429700;
	}
	
	/**
	 * Five consecutive values, 2131492949 to 2131492953, in ascending order.
	 */
	public static final class IntegerIds {
		public static final int id2131492949 = 2131492949;
		public static final int id2131492950 = 2131492950;
		public static final int id2131492951 = 2131492951;
		public static final int id2131492952 = 2131492952;
		public static final int id2131492953 = 2131492953;
	}
	
	/**
	 * Two adjacent values, 2131558414 and 2131558415.
	 */
	public static final class InterpolatorIds {
		public static final int id2131558414 = 2131558414;
		public static final int id2131558415 = 2131558415;
	}
	
	/**
	 * Fifteen consecutive values from 2131624391 to 2131624405, declared in ascending order.
	 */
	public static final class LayoutIds {
		public static final int id2131624391 = 2131624391;
		public static final int id2131624392 = 2131624392;
		public static final int id2131624393 = 2131624393;
		public static final int id2131624394 = 2131624394;
		public static final int id2131624395 = 2131624395;
		public static final int id2131624396 = 2131624396;
		public static final int id2131624397 = 2131624397;
		public static final int id2131624398 = 2131624398;
		public static final int id2131624399 = 2131624399;
		public static final int id2131624400 = 2131624400;
		public static final int id2131624401 = 2131624401;
		public static final int id2131624402 = 2131624402;
		public static final int id2131624403 = 2131624403;
		public static final int id2131624404 = 2131624404;
		public static final int id2131624405 = 2131624405;
	}
	
	/**
	 * Thirty-five constants: 34 consecutive values from 2131952620 to 2131952653, then 2131952368,
	 * which is lower than all of them yet declared last.
	 */
	public static final class StringIds {
		public static final int id2131952620 = 2131952620;
		public static final int id2131952621 = 2131952621;
		public static final int id2131952622 = 2131952622;
		public static final int id2131952623 = 2131952623;
		public static final int id2131952624 = 2131952624;
		public static final int id2131952625 = 2131952625;
		public static final int id2131952626 = 2131952626;
		public static final int id2131952627 = 2131952627;
		public static final int id2131952628 = 2131952628;
		public static final int id2131952629 = 2131952629;
		public static final int id2131952630 = 2131952630;
		public static final int id2131952631 = 2131952631;
		public static final int id2131952632 = 2131952632;
		public static final int id2131952633 = 2131952633;
		public static final int id2131952634 = 2131952634;
		public static final int id2131952635 = 2131952635;
		public static final int id2131952636 = 2131952636;
		public static final int id2131952637 = 2131952637;
		public static final int id2131952638 = 2131952638;
		public static final int id2131952639 = 2131952639;
		public static final int id2131952640 = 2131952640;
		public static final int id2131952641 = 2131952641;
		public static final int id2131952642 = 2131952642;
		public static final int id2131952643 = 2131952643;
		public static final int id2131952644 = 2131952644;
		public static final int id2131952645 = 2131952645;
		public static final int id2131952646 = 2131952646;
		public static final int id2131952647 = 2131952647;
		public static final int id2131952648 = 2131952648;
		public static final int id2131952649 = 2131952649;
		public static final int id2131952650 = 2131952650;
		public static final int id2131952651 = 2131952651;
		public static final int id2131952652 = 2131952652;
		public static final int id2131952653 = 2131952653;
		/**
		 * 252 below the start of the run, 2131952620, and not next to any other value in this
		 * class.
		 */
		public static final int id2131952368 = 2131952368;
	}
	
	/**
	 * Seventeen constants in four ascending runs: 2132017832 to 2132017840, 2132017978 to
	 * 2132017981, 2132018098 to 2132018099, and 2132018573 to 2132018574.
	 */
	public static final class StyleIds {
		public static final int id2132017832 = 2132017832;
		public static final int id2132017833 = 2132017833;
		public static final int id2132017834 = 2132017834;
		public static final int id2132017835 = 2132017835;
		public static final int id2132017836 = 2132017836;
		public static final int id2132017837 = 2132017837;
		public static final int id2132017838 = 2132017838;
		public static final int id2132017839 = 2132017839;
		public static final int id2132017840 = 2132017840;
		/**
		 * Second run starts here, 138 above the end of the first, 2132017840.
		 */
		public static final int id2132017978 = 2132017978;
		public static final int id2132017979 = 2132017979;
		public static final int id2132017980 = 2132017980;
		public static final int id2132017981 = 2132017981;
		public static final int id2132018098 = 2132018098;
		public static final int id2132018099 = 2132018099;
		/**
		 * Final run of two; 2132018574 is the largest number in the whole holder, still about 15.5
		 * million under Integer.MAX_VALUE.
		 */
		public static final int id2132018573 = 2132018573;
		public static final int id2132018574 = 2132018574;
	}
}
