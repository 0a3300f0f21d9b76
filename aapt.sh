set -e
cd target
mkdir -p r aar
for aar in dependency/*.aar; do
  d=aar/$(basename $aar .aar)
  unzip -qo $aar -d $d && unzip -qo $d/classes.jar -d classes
  if [ -d $d/res ]; then
    grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
    res+=" -S $d/res"
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $res -J r -F lib.apk --extra-packages ${pkgs#:}
