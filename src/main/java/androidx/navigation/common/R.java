package androidx.navigation.common;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int action = 2130903042;

        /**
         * the destination reached by this action
         */
        public static final int destination = 2130903383;

        public static final int enterAnim = 2130903434;

        public static final int exitAnim = 2130903444;

        public static final int launchSingleTop = 2130903622;

        public static final int popEnterAnim = 2130903892;

        public static final int popExitAnim = 2130903893;

        /**
         * NavDestination ID for up to destination
         */
        public static final int popUpTo = 2130903894;

        public static final int popUpToInclusive = 2130903895;

        public static final int popUpToSaveState = 2130903896;

        public static final int restoreState = 2130903930;

        public static final int startDestination = 2130904003;

        public static final int argType = 2130903097;

        public static final int nullable = 2130903850;

        public static final int route = 2130903936;

        public static final int mimeType = 2130903781;

        public static final int uri = 2130904213;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] NavAction;
        public static final int NavAction_android_id = 0;
        public static final int NavAction_destination = 1;
        public static final int NavAction_enterAnim = 2;
        public static final int NavAction_exitAnim = 3;
        public static final int NavAction_launchSingleTop = 4;
        public static final int NavAction_popEnterAnim = 5;
        public static final int NavAction_popExitAnim = 6;
        public static final int NavAction_popUpTo = 7;
        public static final int NavAction_popUpToInclusive = 8;
        public static final int NavAction_popUpToSaveState = 9;
        public static final int NavAction_restoreState = 10;

        public static final int[] NavArgument;
        public static final int NavArgument_android_defaultValue = 1;
        public static final int NavArgument_android_name = 0;
        public static final int NavArgument_argType = 2;
        public static final int NavArgument_nullable = 3;

        public static final int[] NavDeepLink;
        public static final int NavDeepLink_action = 1;
        public static final int NavDeepLink_mimeType = 2;
        public static final int NavDeepLink_uri = 3;
        public static final int NavDeepLink_android_autoVerify = 0;

        public static final int[] NavGraphNavigator;
        public static final int NavGraphNavigator_startDestination = 0;

        public static final int[] Navigator;
        public static final int Navigator_android_id = 1;
        public static final int Navigator_android_label = 0;
        public static final int Navigator_route = 2;

        static {
            NavAction = new int[] {
                    16842960,
                    2130903383,
                    2130903434,
                    2130903444,
                    2130903622,
                    2130903892,
                    2130903893,
                    2130903894,
                    2130903895,
                    2130903896,
                    2130903930
            };
            NavArgument = new int[] {
                    16842755,
                    16843245,
                    2130903097,
                    2130903850
            };
            NavDeepLink = new int[] {
                    16844014,
                    2130903042,
                    2130903781,
                    2130904213
            };
            NavGraphNavigator = new int[] {
                    2130904003
            };
            Navigator = new int[] {
                    16842753,
                    16842960,
                    2130903936
            };
        }
    }
}
