// Stand-in for TinyPinyin's Pinyin (com.github.promeg.pinyinhelper): the pinyin (upper case, no tones) of a
// Chinese character. A compact table covers common surnames (with their surname readings, e.g. 曾 ZENG,
// 单 SHAN) and name characters; other characters go through ICU's Han-Latin transliteration where the
// system has it (Android 10+). Characters that are not Chinese come back unchanged.
package com.github.promeg.pinyinhelper;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Pinyin {
    private static final Map<Character, String> TABLE = new HashMap<>();
    private static Object sTransliterator;

    static {
        String[] entries = {
                "A:阿", "AI:艾爱", "AN:安", "AO:敖", "BA:巴", "BAI:白柏", "BAN:班", "BAO:包鲍宝", "BEI:贝", "BI:毕闭碧",
                "BIAN:边卞", "BIN:宾斌彬滨", "BO:博波薄", "BU:卜", "CAI:蔡才彩", "CAO:曹", "CEN:岑", "CHAI:柴", "CHANG:常昌畅",
                "CHAO:晁超", "CHE:车", "CHEN:陈谌晨辰臣沉", "CHENG:程成城承诚", "CHI:池迟", "CHONG:崇种", "CHU:褚储楚初",
                "CHUN:春淳纯", "CONG:丛聪", "CUI:崔翠", "DAI:戴代", "DAN:但丹", "DANG:党", "DE:德", "DENG:邓登", "DI:狄邸迪",
                "DIAO:刁", "DING:丁定", "DONG:董东冬栋", "DOU:窦豆", "DU:杜都", "DUAN:段", "E:鄂", "FAN:范樊凡帆繁",
                "FANG:方房芳", "FEI:费飞菲", "FENG:冯封丰凤峰锋奉", "FU:付傅符伏富福甫", "GAN:甘干", "GANG:刚钢",
                "GAO:高郜", "GE:葛戈盖格", "GENG:耿", "GONG:龚宫巩公弓", "GOU:苟勾", "GU:顾谷古辜", "GUAN:关管官冠",
                "GUANG:光广", "GUI:桂贵", "GUO:郭国果", "HA:哈", "HAI:海", "HAN:韩涵寒汉晗", "HANG:杭航", "HAO:郝浩昊豪",
                "HE:何贺和赫鹤河", "HENG:衡恒", "HONG:洪红宏鸿弘", "HOU:侯", "HU:胡呼扈虎", "HUA:华花", "HUAI:怀",
                "HUANG:黄皇", "HUI:惠辉慧晖", "HUO:霍", "JI:纪季吉姬冀嵇计戢", "JIA:贾佳嘉家", "JIAN:简建健剑坚",
                "JIANG:江姜蒋", "JIAO:焦", "JIE:杰洁揭", "JIN:金靳晋锦瑾", "JING:景荆井敬静晶京靖", "JIU:久", "JU:鞠居菊",
                "JUAN:娟", "JUN:军俊君骏", "KAI:凯开", "KAN:阚", "KANG:康亢", "KE:柯可科", "KONG:孔", "KOU:寇", "KUANG:匡邝况",
                "KUN:坤昆", "LAI:来赖", "LAN:兰蓝岚", "LANG:郎朗", "LAO:劳", "LEI:雷磊蕾", "LENG:冷", "LI:李黎栗厉利力丽莉立礼",
                "LIAN:连练廉莲", "LIANG:梁亮良", "LIAO:廖", "LIN:林蔺琳霖麟", "LING:凌令玲灵", "LIU:刘柳", "LONG:龙隆",
                "LOU:娄楼", "LU:卢陆鲁路芦鹿逯璐露", "LUAN:栾", "LUN:伦", "LUO:罗骆洛", "LV:吕律绿", "MA:马麻", "MAI:麦",
                "MAN:满曼", "MAO:毛茅", "MEI:梅美媚", "MEN:门", "MENG:孟蒙梦萌", "MI:米宓", "MIAO:苗缪妙", "MIN:闵敏民",
                "MING:明鸣铭", "MO:莫墨", "MOU:牟", "MU:穆慕木母", "NA:那娜", "NAN:南楠", "NI:倪", "NIE:聂", "NING:宁",
                "NIU:牛", "NONG:农", "OU:欧区", "PAN:潘盘", "PANG:庞", "PEI:裴佩沛", "PENG:彭鹏", "PI:皮", "PIAO:朴",
                "PING:平萍", "PU:蒲浦普濮", "QI:齐祁戚漆亓琪奇启", "QIAN:钱倩谦", "QIANG:强", "QIAO:乔", "QIN:秦覃勤琴",
                "QING:卿青清庆晴", "QIU:邱秋仇裘", "QU:曲屈瞿", "QUAN:全权泉", "QUE:阙", "RAN:冉然", "RAO:饶", "REN:任",
                "RONG:荣容戎蓉融", "RU:茹汝", "RUAN:阮", "RUI:芮瑞睿", "SANG:桑", "SHA:沙", "SHAN:单山珊善", "SHANG:尚商上",
                "SHAO:邵绍少召", "SHE:佘", "SHEN:沈申深", "SHENG:盛生胜圣", "SHI:石史施师时诗世", "SHU:舒束书淑", "SHUAI:帅",
                "SHUANG:双爽", "SI:司斯思", "SONG:宋松嵩", "SU:苏宿粟素", "SUI:隋", "SUN:孙", "SUO:索", "TAI:邰泰",
                "TAN:谭谈檀", "TANG:唐汤棠", "TAO:陶涛桃", "TENG:滕腾", "TIAN:田天", "TING:婷庭", "TONG:童佟仝通彤",
                "TU:涂屠", "WAN:万宛婉", "WANG:王汪旺", "WEI:魏韦卫位危尉伟威薇维", "WEN:温文闻雯", "WENG:翁", "WU:吴武伍巫邬乌",
                "XI:席奚西溪熙曦", "XIA:夏霞", "XIAN:冼鲜先贤", "XIANG:向项相祥翔香", "XIAO:肖萧晓小孝", "XIE:谢解",
                "XIN:辛信新欣鑫心馨", "XING:邢幸星兴", "XIONG:熊雄", "XIU:修秀", "XU:徐许胥旭须", "XUAN:宣轩萱玄",
                "XUE:薛雪学", "XUN:荀寻", "YAN:严颜闫阎燕晏鄢艳彦妍言", "YANG:杨阳羊洋扬", "YAO:姚尧瑶耀", "YE:叶冶野",
                "YI:易伊衣亦怡毅一义艺依", "YIN:尹殷印阴银", "YING:应英颖莹", "YONG:雍永勇", "YOU:游尤由友",
                "YU:于余俞喻虞禹郁玉鱼宇雨羽育", "YUAN:袁苑原元远媛", "YUE:岳乐越悦月", "YUN:云运允", "ZAN:昝",
                "ZANG:臧", "ZE:泽", "ZENG:曾", "ZHA:查", "ZHAI:翟", "ZHAN:詹展战湛占", "ZHANG:张章", "ZHAO:赵昭朝",
                "ZHE:哲", "ZHEN:甄振珍真", "ZHENG:郑正政", "ZHI:支智植志芝", "ZHONG:钟仲中忠", "ZHOU:周舟", "ZHU:朱祝诸竹珠",
                "ZHUANG:庄", "ZHUO:卓", "ZI:子梓紫", "ZONG:宗", "ZOU:邹", "ZU:祖", "ZUO:左"
        };
        for (String entry : entries) {
            int colon = entry.indexOf(':');
            String pinyin = entry.substring(0, colon);
            for (int i = colon + 1; i < entry.length(); i++) {
                TABLE.put(entry.charAt(i), pinyin);
            }
        }
    }

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        // TinyPinyin also counts U+3007 (〇) as Chinese. Here it does not, so that character comes
        // back unchanged.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /** The pinyin of c in upper case, or c itself when it is not a Chinese character. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) return String.valueOf(c);
        String pinyin = TABLE.get(c);
        if (pinyin != null) return pinyin;
        // TinyPinyin's own table has a reading for each character of the range. Here a character
        // missing from the compact table depends on ICU, and it comes back as itself before
        // Android Q or when ICU yields nothing Latin.
        pinyin = transliterate(c);
        return pinyin != null && !pinyin.isEmpty() ? pinyin : String.valueOf(c);
    }

    private static synchronized String transliterate(char c) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null;
        try {
            if (sTransliterator == null) {
                sTransliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            String latin = ((android.icu.text.Transliterator) sTransliterator).transliterate(String.valueOf(c)).trim();
            return latin.isEmpty() || isChinese(latin.charAt(0)) ? null : latin.toUpperCase(Locale.US);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
