package com.yb.chengyu;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int answer=0x7f060002;
        public static final int answer_press=0x7f060003;
        public static final int green_button_selector=0x7f06001a;
        public static final int ic_launcher=0x7f06008f;
        public static final int keys_item_sector=0x7f06009c;
        public static final int loe_bg=0x7f0600ac;
        public static final int p1=0x7f0600be;
        public static final int p10=0x7f0600bf;
        public static final int p100=0x7f0600c0;
        public static final int p101=0x7f0600c1;
        public static final int p102=0x7f0600c2;
        public static final int p103=0x7f0600c3;
        public static final int p104=0x7f0600c4;
        public static final int p105=0x7f0600c5;
        public static final int p106=0x7f0600c6;
        public static final int p107=0x7f0600c7;
        public static final int p108=0x7f0600c8;
        public static final int p109=0x7f0600c9;
        public static final int p11=0x7f0600ca;
        public static final int p110=0x7f0600cb;
        public static final int p111=0x7f0600cc;
        public static final int p112=0x7f0600cd;
        public static final int p113=0x7f0600ce;
        public static final int p114=0x7f0600cf;
        public static final int p115=0x7f0600d0;
        public static final int p116=0x7f0600d1;
        public static final int p117=0x7f0600d2;
        public static final int p118=0x7f0600d3;
        public static final int p119=0x7f0600d4;
        public static final int p12=0x7f0600d5;
        public static final int p120=0x7f0600d6;
        public static final int p121=0x7f0600d7;
        public static final int p122=0x7f0600d8;
        public static final int p123=0x7f0600d9;
        public static final int p124=0x7f0600da;
        public static final int p125=0x7f0600db;
        public static final int p126=0x7f0600dc;
        public static final int p127=0x7f0600dd;
        public static final int p128=0x7f0600de;
        public static final int p129=0x7f0600df;
        public static final int p13=0x7f0600e0;
        public static final int p130=0x7f0600e1;
        public static final int p131=0x7f0600e2;
        public static final int p132=0x7f0600e3;
        public static final int p133=0x7f0600e4;
        public static final int p134=0x7f0600e5;
        public static final int p135=0x7f0600e6;
        public static final int p136=0x7f0600e7;
        public static final int p137=0x7f0600e8;
        public static final int p138=0x7f0600e9;
        public static final int p139=0x7f0600ea;
        public static final int p14=0x7f0600eb;
        public static final int p140=0x7f0600ec;
        public static final int p141=0x7f0600ed;
        public static final int p142=0x7f0600ee;
        public static final int p143=0x7f0600ef;
        public static final int p144=0x7f0600f0;
        public static final int p145=0x7f0600f1;
        public static final int p146=0x7f0600f2;
        public static final int p147=0x7f0600f3;
        public static final int p148=0x7f0600f4;
        public static final int p149=0x7f0600f5;
        public static final int p15=0x7f0600f6;
        public static final int p150=0x7f0600f7;
        public static final int p151=0x7f0600f8;
        public static final int p152=0x7f0600f9;
        public static final int p153=0x7f0600fa;
        public static final int p154=0x7f0600fb;
        public static final int p155=0x7f0600fc;
        public static final int p156=0x7f0600fd;
        public static final int p157=0x7f0600fe;
        public static final int p158=0x7f0600ff;
        public static final int p159=0x7f060100;
        public static final int p16=0x7f060101;
        public static final int p160=0x7f060102;
        public static final int p161=0x7f060103;
        public static final int p162=0x7f060104;
        public static final int p163=0x7f060105;
        public static final int p164=0x7f060106;
        public static final int p165=0x7f060107;
        public static final int p166=0x7f060108;
        public static final int p167=0x7f060109;
        public static final int p168=0x7f06010a;
        public static final int p169=0x7f06010b;
        public static final int p17=0x7f06010c;
        public static final int p170=0x7f06010d;
        public static final int p171=0x7f06010e;
        public static final int p172=0x7f06010f;
        public static final int p173=0x7f060110;
        public static final int p174=0x7f060111;
        public static final int p175=0x7f060112;
        public static final int p176=0x7f060113;
        public static final int p177=0x7f060114;
        public static final int p178=0x7f060115;
        public static final int p179=0x7f060116;
        public static final int p18=0x7f060117;
        public static final int p180=0x7f060118;
        public static final int p181=0x7f060119;
        public static final int p182=0x7f06011a;
        public static final int p183=0x7f06011b;
        public static final int p184=0x7f06011c;
        public static final int p185=0x7f06011d;
        public static final int p186=0x7f06011e;
        public static final int p187=0x7f06011f;
        public static final int p188=0x7f060120;
        public static final int p189=0x7f060121;
        public static final int p19=0x7f060122;
        public static final int p190=0x7f060123;
        public static final int p191=0x7f060124;
        public static final int p192=0x7f060125;
        public static final int p193=0x7f060126;
        public static final int p194=0x7f060127;
        public static final int p195=0x7f060128;
        public static final int p196=0x7f060129;
        public static final int p197=0x7f06012a;
        public static final int p198=0x7f06012b;
        public static final int p199=0x7f06012c;
        public static final int p2=0x7f06012d;
        public static final int p20=0x7f06012e;
        public static final int p200=0x7f06012f;
        public static final int p21=0x7f060130;
        public static final int p22=0x7f060131;
        public static final int p23=0x7f060132;
        public static final int p24=0x7f060133;
        public static final int p25=0x7f060134;
        public static final int p26=0x7f060135;
        public static final int p27=0x7f060136;
        public static final int p28=0x7f060137;
        public static final int p29=0x7f060138;
        public static final int p3=0x7f060139;
        public static final int p30=0x7f06013a;
        public static final int p31=0x7f06013b;
        public static final int p32=0x7f06013c;
        public static final int p33=0x7f06013d;
        public static final int p34=0x7f06013e;
        public static final int p35=0x7f06013f;
        public static final int p36=0x7f060140;
        public static final int p37=0x7f060141;
        public static final int p38=0x7f060142;
        public static final int p39=0x7f060143;
        public static final int p4=0x7f060144;
        public static final int p40=0x7f060145;
        public static final int p41=0x7f060146;
        public static final int p42=0x7f060147;
        public static final int p43=0x7f060148;
        public static final int p44=0x7f060149;
        public static final int p45=0x7f06014a;
        public static final int p46=0x7f06014b;
        public static final int p47=0x7f06014c;
        public static final int p48=0x7f06014d;
        public static final int p49=0x7f06014e;
        public static final int p5=0x7f06014f;
        public static final int p50=0x7f060150;
        public static final int p51=0x7f060151;
        public static final int p52=0x7f060152;
        public static final int p53=0x7f060153;
        public static final int p54=0x7f060154;
        public static final int p55=0x7f060155;
        public static final int p56=0x7f060156;
        public static final int p57=0x7f060157;
        public static final int p58=0x7f060158;
        public static final int p59=0x7f060159;
        public static final int p6=0x7f06015a;
        public static final int p60=0x7f06015b;
        public static final int p61=0x7f06015c;
        public static final int p62=0x7f06015d;
        public static final int p63=0x7f06015e;
        public static final int p64=0x7f06015f;
        public static final int p65=0x7f060160;
        public static final int p66=0x7f060161;
        public static final int p67=0x7f060162;
        public static final int p68=0x7f060163;
        public static final int p69=0x7f060164;
        public static final int p7=0x7f060165;
        public static final int p70=0x7f060166;
        public static final int p71=0x7f060167;
        public static final int p72=0x7f060168;
        public static final int p73=0x7f060169;
        public static final int p74=0x7f06016a;
        public static final int p75=0x7f06016b;
        public static final int p76=0x7f06016c;
        public static final int p77=0x7f06016d;
        public static final int p78=0x7f06016e;
        public static final int p79=0x7f06016f;
        public static final int p8=0x7f060170;
        public static final int p80=0x7f060171;
        public static final int p81=0x7f060172;
        public static final int p82=0x7f060173;
        public static final int p83=0x7f060174;
        public static final int p84=0x7f060175;
        public static final int p85=0x7f060176;
        public static final int p86=0x7f060177;
        public static final int p87=0x7f060178;
        public static final int p88=0x7f060179;
        public static final int p89=0x7f06017a;
        public static final int p9=0x7f06017b;
        public static final int p90=0x7f06017c;
        public static final int p91=0x7f06017d;
        public static final int p92=0x7f06017e;
        public static final int p93=0x7f06017f;
        public static final int p94=0x7f060180;
        public static final int p95=0x7f060181;
        public static final int p96=0x7f060182;
        public static final int p97=0x7f060183;
        public static final int p98=0x7f060184;
        public static final int p99=0x7f060185;
        public static final int word=0x7f06019f;
        public static final int word_press=0x7f0601a0;
        public static final int yellow_button_selector=0x7f0601ae;
        public static final int zjm_green_btn=0x7f0601bd;
        public static final int zjm_green_btn_sel=0x7f0601be;
        public static final int zjm_yellow_btn=0x7f0601bf;
        public static final int zjm_yellow_btn_sel=0x7f0601c0;
        public static final int zjm_yxbj=0x7f0601c1;
    }

    public static final class string {
        private string() {}

        public static final int action_settings=0x7f0c0016;
        public static final int app_name=0x7f0c003a;
        public static final int hello_world=0x7f0c00a4;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme=0x7f0d0003;
        public static final int AppTheme=0x7f0d0004;
    }

    public static final class menu {
        private menu() {}

        public static final int main=0x7f090000;
    }

    public static final class id {
        private id() {}

        public static final int action_settings=0x7f070005;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }

}
