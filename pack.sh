# Packs src/main/res into target/resources.ap_ with the ids that R.java gives.
# $1: the android-all jar that aapt links against; $2: the androidx.test:monitor AAR.
set -e
mkdir -p target/ids/values
awk 'BEGIN { print "<resources>" }
  /class [a-z]+ / { type = $5 }
  / int / { name = $4; if (type == "style") gsub("_", ".", name)
    print "<public type=\"" type "\" name=\"" name "\" id=\"" substr($6, 1, 10) "\"/>" }
  END { print "</resources>" }' src/main/java/com/velledor/assurance/R.java > target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/ids -S src/main/res -I "$1" -F target/resources.ap_
unzip -p "$2" classes.jar > target/monitor.jar
