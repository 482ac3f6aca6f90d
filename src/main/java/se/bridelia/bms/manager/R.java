package se.bridelia.bms.manager;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int menu_items=0x7f050000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int LogBackground=0x7f070000;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int about_text=0x7f080000;
        public static final int install_button=0x7f08000e;
        public static final int install_status=0x7f08000d;
        public static final int item_detail=0x7f08000b;
        public static final int item_detail_container=0x7f080001;
        public static final int item_list=0x7f080002;
        public static final int list_item=0x7f080011;
        public static final int log=0x7f080010;
        public static final int reboot=0x7f080009;
        public static final int reboot_recovery=0x7f080012;
        public static final int recovery=0x7f080008;
        public static final int rom_slot_1=0x7f080003;
        public static final int rom_slot_2=0x7f080004;
        public static final int rom_slot_3=0x7f080005;
        public static final int rom_slot_4=0x7f080006;
        public static final int set_default=0x7f08000a;
        public static final int stock=0x7f080007;
        public static final int textView1=0x7f08000c;
        public static final int uninstall_button=0x7f08000f;
    }
    public static final class layout {
        public static final int about_view=0x7f030000;
        public static final int activity_item_detail=0x7f030001;
        public static final int activity_item_list=0x7f030002;
        public static final int activity_item_twopane=0x7f030003;
        public static final int boot_options_view=0x7f030004;
        public static final int fragment_item_detail=0x7f030005;
        public static final int install_view=0x7f030006;
        public static final int list_item=0x7f030007;
        public static final int reboot_view=0x7f030008;
    }
    public static final class string {
        public static final int about_text=0x7f040002;
        public static final int app_name=0x7f040000;
        public static final int delete=0x7f04000f;
        public static final int install=0x7f040003;
        public static final int installation_status=0x7f040005;
        public static final int reboot=0x7f04000c;
        public static final int reboot_recovery=0x7f04000d;
        public static final int recovery=0x7f04000b;
        public static final int rename=0x7f040010;
        public static final int rom_slot_1=0x7f040006;
        public static final int rom_slot_2=0x7f040007;
        public static final int rom_slot_3=0x7f040008;
        public static final int rom_slot_4=0x7f040009;
        public static final int set_default=0x7f04000e;
        public static final int stock=0x7f04000a;
        public static final int test=0x7f040011;
        public static final int title_item_detail=0x7f040001;
        public static final int uninstall=0x7f040004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
