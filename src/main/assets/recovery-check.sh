#!/system/bin/sh
# Prints <version>:installed for the boot manager in /system/etc/bms, or 0: when none is
# installed. $1 is the files folder, holding busybox.
if [ -f /system/etc/bms/version ]; then
	echo "$(${1}busybox cat /system/etc/bms/version):installed"
else
	echo "0:"
fi
