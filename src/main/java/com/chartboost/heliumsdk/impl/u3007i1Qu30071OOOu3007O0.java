package com.chartboost.heliumsdk.impl;

import android.app.KeyguardManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Watches the keyguard lock state and tells registered listeners when it changes.
public class u3007i1Qu30071OOOu3007O0 {
    private static u3007i1Qu30071OOOu3007O0 〇1Q1O;
    private u3007OO1Q O8OiIi811;
    private List<O8OiIi811> 〇OO1Q;
    private Context I1II801I1Q〇;

    public static final int OiIi0OO〇 = 50;

    private u3007i1Qu30071OOOu3007O0(Context context) {
        this.I1II801I1Q〇 = context.getApplicationContext();
    }

    private synchronized void I1II801I1Q〇(boolean locked) {
        if (〇OO1Q != null) {
            for (O8OiIi811 listener : 〇OO1Q) {
                listener.O8OiIi811(locked);
            }
        }
    }

    public static void O8OiIi811(u3007i1Qu30071OOOu3007O0 instance, boolean locked){
        instance.I1II801I1Q〇(locked);
    }

    public static synchronized u3007i1Qu30071OOOu3007O0 OiIi0OO〇(Context context){
        if (〇1Q1O == null) {
            〇1Q1O = new u3007i1Qu30071OOOu3007O0(context);
        }
        return 〇1Q1O;
    }

    public synchronized void I〇81〇〇8() {
        if ((O8OiIi811 == null) || (!O8OiIi811.isAlive())) {
            O8OiIi811 = new u3007OO1Q(I1II801I1Q〇);
        }

        O8OiIi811.I1II801I1Q〇();
    }

    public synchronized void Q18i0(O8OiIi811 listener) {
        if (〇OO1Q != null) {
            〇OO1Q.remove(listener);
        }
    }

    public synchronized void QO〇0188I() {
        if (O8OiIi811 != null) {
            O8OiIi811.〇OO1Q();
        }
    }

    public synchronized void ii0OiII〇iI1i() {
        if (O8OiIi811 != null) {
            O8OiIi811.OiIi0OO〇();
        }
    }

    public synchronized void 〇1Q1O() {
        if (O8OiIi811 != null) {
            O8OiIi811.O8OiIi811();
        }
    }

    public synchronized void 〇OO1Q(O8OiIi811 listener) {
        if (〇OO1Q == null) {
            〇OO1Q = new ArrayList<O8OiIi811>();
        }

        if (!〇OO1Q.contains(listener)) {
            〇OO1Q.add(listener);
        }
    }

    // Polls the keyguard state; the state field is 1 while polling, 2 while paused and 3 once stopped.
    public static class u3007OO1Q extends Thread {
        public boolean I〇81〇〇8;
        public Context 〇8i〇8OI〇ii8i;
        public KeyguardManager Q〇8〇1110i〇1;

        private static final int i0OOQ〇0 = 1;
        private static final int 〇〇I〇〇0O0〇1Ii = 2;
        private static final int Ii101 = 3;
        public volatile int ii0OiII〇iI1i = Ii101;

        public u3007OO1Q(Context context) {
            this.〇8i〇8OI〇ii8i = context;
            this.Q〇8〇1110i〇1 = (KeyguardManager) context.getSystemService(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 108));
            if (this.Q〇8〇1110i〇1 != null) {
                this.I〇81〇〇8 = Q〇8〇1110i〇1.isKeyguardLocked();
            }
        }

        public synchronized void I1II801I1Q〇() {
            if (ii0OiII〇iI1i != i0OOQ〇0) {
                ii0OiII〇iI1i = i0OOQ〇0;
                try {
                    this.start();
                } catch (Throwable t) {
                }
                notify();
            }
        }

        public synchronized void O8OiIi811() {
            if (ii0OiII〇iI1i == i0OOQ〇0) {
                ii0OiII〇iI1i = 〇〇I〇〇0O0〇1Ii;
            }
        }

        public synchronized void OiIi0OO〇() {
            if (ii0OiII〇iI1i != Ii101) {
                ii0OiII〇iI1i = Ii101;
            }
        }

        @Override
        public void run() {
            while (ii0OiII〇iI1i != Ii101) {
                synchronized (this) {
                    while (ii0OiII〇iI1i != i0OOQ〇0) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                        }
                    }
                }

                boolean locked = this.Q〇8〇1110i〇1.isKeyguardLocked();
                if (I〇81〇〇8 != locked) {
                    I〇81〇〇8 = locked;
                    u3007i1Qu30071OOOu3007O0.O8OiIi811(u3007i1Qu30071OOOu3007O0.OiIi0OO〇(〇8i〇8OI〇ii8i), I〇81〇〇8);
                }

                try {
                    Thread.sleep(OiIi0OO〇);
                } catch (InterruptedException e) {

                }
            }
        }

        public synchronized void 〇OO1Q() {
            if (ii0OiII〇iI1i == 〇〇I〇〇0O0〇1Ii) {
                ii0OiII〇iI1i = i0OOQ〇0;
                notify();
            }
        }
    }

    public interface O8OiIi811 {
        void O8OiIi811(boolean keyguardLocked);
    }
}
